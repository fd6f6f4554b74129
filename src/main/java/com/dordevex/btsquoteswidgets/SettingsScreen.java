package com.dordevex.btsquoteswidgets;

/**
 * The widget's configuration screen, which Widget opens on a tap: the main screen's Set
 * Background and Set Quotes.
 */
public class SettingsScreen extends MainScreen {
}

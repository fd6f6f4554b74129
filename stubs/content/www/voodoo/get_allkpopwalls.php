{"ad_list":[{
"data_main":"quotes@@@com.example.quotes@@@Daily Quotes\nwallpapers@@@com.example.wallpapers@@@Wallpapers\nstickers@@@com.example.stickers@@@Stickers\nringtones@@@com.example.ringtones@@@Ringtones",
"data_exit":"ringtones@@@com.example.ringtones@@@Ringtones\nquotes@@@com.example.quotes@@@Daily Quotes"
}]}

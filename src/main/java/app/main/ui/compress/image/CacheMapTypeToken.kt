package app.main.ui.compress.image

import com.google.gson.reflect.TypeToken

// Type token for a map of string keys to long values.
class CacheMapTypeToken : TypeToken<Map<String, Long>>()

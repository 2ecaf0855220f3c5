package app.main.ui.compress.image

import app.types.a_2

// Type token for a map of string keys to long values.
class CacheMapTypeToken : a_2<Map<String, Long>>()

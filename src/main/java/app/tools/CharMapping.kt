/*
 * Uses only the first character of a key. lookup returns its first pinyin reading, or null for an
 * empty key or a character pinyin4j has no reading for, and contains just tests that result.
 */
package app.tools

import net.sourceforge.pinyin4j.PinyinHelper

// The reading (pinyin) of a Chinese character, from pinyin4j: the index letter of a name is taken from it
class CharMapping private constructor() {
    fun contains(key: String): Boolean = lookup(key) != null

    fun lookup(key: String): String? =
        key.firstOrNull()?.let { PinyinHelper.toHanyuPinyinStringArray(it) }?.firstOrNull()

    companion object {
        private val instance = CharMapping()

        @JvmStatic
        fun getInstance(): CharMapping = instance
    }
}

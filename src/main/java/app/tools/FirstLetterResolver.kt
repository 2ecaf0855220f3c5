/*
 * Maps a string to one uppercase initial. If the first character is found in CharMapping, the
 * result is the uppercased first letter of its mapped value. An ASCII letter yields itself
 * uppercased. Anything else, including null or blank input, yields the same decoded fallback
 * string.
 */
package app.tools

import outside.trigger.core.StringDecoder

object FirstLetterResolver {
    fun resolve(input: String?): String {
        // 检查输入是否为null或空白
        if (input == null || input.isBlank()) {
            return StringDecoder.decodeString(byteArrayOf(78), byteArrayOf(0))
        }

        // 获取首字符
        val firstChar = input.toCharArray()[0]

        // 首字符在映射中时，取映射值的首字母并转换为大写
        if (CharMapping.getInstance().contains(firstChar.toString())) {
            val mappingValue = CharMapping.getInstance().lookup(firstChar.toString())
            if (mappingValue != null) {
                return mappingValue.substring(0, 1).uppercase()
            }
            return StringDecoder.decodeString(byteArrayOf(78), byteArrayOf(0))
        }

        // 检查是否在A-Z或a-z范围内
        if (firstChar in 'A'..'Z' || firstChar in 'a'..'z') {
            return firstChar.toString().uppercase()
        }

        // 默认返回
        return StringDecoder.decodeString(byteArrayOf(78), byteArrayOf(0))
    }
}

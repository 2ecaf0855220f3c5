/*
 * Checks that FirstLetterResolver.resolve gives an upper-case index letter for a Chinese and a
 * Latin name.
 */
package app.tools

import org.junit.Assert.assertEquals
import org.junit.Test

class FirstLetterResolverTest {
    // The index letter of a contact's name: a Chinese first character by its reading, a Latin one as it is
    @Test
    fun indexLetterOfChineseAndLatinNames() {
        assertEquals("Z", FirstLetterResolver.resolve("张伟"))
        // A Latin letter comes back upper-cased: bob gives B.
        assertEquals("B", FirstLetterResolver.resolve("bob"))
    }
}

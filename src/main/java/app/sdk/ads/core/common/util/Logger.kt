/*
 * Routes SDK log lines through a sink that can be replaced. Each public log method wraps its tag
 * and message in small supplier objects and hands them to sink.log, which decides whether anything
 * is printed. The tag suppliers read sink.tag() when they are invoked, so assigning a new sink
 * changes both the on/off switch and the tag of every later line. The default sink prints nothing
 * because its enable() returns false.
 */
package app.sdk.ads.core.common.util

import android.util.Log
import app.ads.core.mediation.support.mapping.TaggedCallbackTarget
import outside.trigger.core.StringDecoder

public object Logger {
    // Default sink: logging is disabled.
    public var sink: TaggedCallbackTarget = object : TaggedCallbackTarget {
    override fun tag(): String {
        return StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    }

    override fun enable(): Boolean {
        return false
    }

    override fun log(tagSupplier: () -> String, messageSupplier: () -> String) {
        // Log.d gets the tag first and the message second. Because this sink's enable() is fixed
        // to false, neither supplier is ever invoked.
        if (enable()) Log.d(tagSupplier.invoke(), messageSupplier.invoke())
    }
    }

    // Logs through the sink: tag and message are built only when it is on
    public fun log(tag: () -> String, message: () -> String) {
        sink.log(tag, message)
    }

    // Debug builds log: the sink says whether it is on
    public fun isDebug(): Boolean = sink.enable()

    /**
     * Returns Logger's simple name doubled, LoggerLogger. classNameSelf, classNameChecked and
     * classNameBase compute the same string, and each calls the next one down first.
     */
    public fun classTag(): String {
        classNameSelf()
        val tag = this::class.java.simpleName
        return if (tag.isNotEmpty()) tag + tag else tag
    }

    private fun classNameSelf(): String {
        classNameChecked()
        val tag = this::class.java.simpleName
        return if (tag.isNotEmpty()) tag + tag else tag
    }

    private fun classNameChecked(): String {
        classNameBase()
        val tag = this::class.java.simpleName
        return if (tag.isNotEmpty()) tag + tag else tag
    }

    private fun classNameBase(): String {
        val tag = this::class.java.simpleName
        return if (tag.isNotEmpty()) tag + tag else tag
    }

    public fun logWEB(message: String) {
        classNameChecked()
        classNameChecked()
        classNameBase()
        classNameSelf()
        spinMedium()
        spinMedium()
        spinShort()
        spinShort()
        classTag()
        spinShort()
        classNameBase()
        classNameBase()
        spinTagged()
        classNameChecked()
        // WebTagSupplier appends the (Web) suffix to the sink tag at invoke time. The message is
        // wrapped unchanged.
        sink.log(WebTagSupplier, WebMessageSupplier(message))
        classNameSelf()
        spinShort()
        classTag()
    }

    public fun logD(message: String) {
        spinTagged()
        classNameChecked()
        spinShort()
        spinLong()
        spinLong()
        classNameSelf()
        spinLong()
        classTag()
        classNameSelf()
        spinShort()
        spinMedium()
        classNameBase()
        spinShort()
        classNameBase()
        classNameBase()
        // The one-argument form takes its tag from the sink as it stands, and the message is
        // wrapped unchanged.
        sink.log(DebugTagSupplier, DebugCallMessageSupplier(message))
        spinLong()
        classNameSelf()
        spinShort()
        classNameChecked()
        classNameChecked()
    }

    public fun logD(tag: String, message: String) {
        spinMedium()
        spinLong()
        classNameChecked()
        classNameBase()
        spinShort()
        spinMedium()
        spinTagged()
        spinMedium()
        spinTagged()
        spinTagged()
        classNameBase()
        spinShort()
        classTag()
        spinLong()
        classNameBase()
        classNameChecked()
        classNameChecked()
        spinMedium()
        // The two-argument form uses the caller's tag in place of the sink's tag. For example,
        // logD("Net", "ok") logs tag Net with message ok when the sink is on.
        val tagSupplier = DebugMessageSupplier(tag)
        spinShort()
        classNameSelf()
        spinTagged()
        classNameSelf()
        classNameSelf()
        // The message supplier is built separately from the tag supplier, so both strings stay
        // unevaluated until sink.log decides to print.
        val messageSupplier = DebugDetailSupplier(message)

        sink.log(tagSupplier, messageSupplier)
        classNameChecked()
    }

    public fun logAdmob(message: String) {
        classNameSelf()
        classNameBase()
        spinTagged()
        classNameBase()
        spinLong()
        classNameChecked()
        classNameBase()
        classTag()
        spinMedium()
        classNameChecked()
        // AdmobTagSupplier reads the sink tag only when it is invoked, so the tag follows
        // whichever sink is current at that moment.
        sink.log(AdmobTagSupplier, AdmobMessageSupplier(message))
        classNameBase()
        classNameSelf()
    }

    public fun logTPA(message: String) {
        classNameBase()
        classNameBase()
        spinLong()
        spinMedium()
        spinTagged()
        spinMedium()
        spinLong()
        spinLong()
        classTag()
        classNameSelf()
        classNameSelf()
        // TPATagSupplier adds a fixed parenthesised suffix to the sink tag, so these lines carry a
        // tag distinct from the debug and AdMob ones.
        val tagSupplier = TPATagSupplier
        spinMedium()
        // The message is wrapped unchanged. Both suppliers go to sink.log below, which controls
        // whether they are ever evaluated.
        val messageSupplier = TPAMessageSupplier(message)
        classNameSelf()

        sink.log(tagSupplier, messageSupplier)
    }

    public fun spinTagged() {
        repeat(30) {
        }
        spinShort()
        classNameSelf()
    }

    private fun spinLong() {
        repeat(99) {
        }
    }

    public fun spinMedium() {
        repeat(70) {
        }
    }

    public fun spinShort() {
        repeat(64) {
        }
    }
}

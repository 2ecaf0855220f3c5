package app.query.setup

import com.google.gson.Gson

import com.google.gson.reflect.TypeToken

import app.client.ui.views.callbacks.`val`.PrefsHelper

import core.app.App


class ActionLimiter(private val key: String, private val limit: Int) : Limiter {

    private fun labelFirst(): String {
        labelFourth()
        val raw = this::class.java.simpleName
        return if (raw.isEmpty()) raw else raw + raw
    }

    private fun pauseBriefly() {
        var i = 0
        while (i < 24) {
            i += 1
        }
        labelThird()
    }

    private fun labelSecond(): String {
        labelThird()
        val raw = this::class.java.simpleName
        return if (raw.isEmpty()) raw else raw + raw
    }

    private fun labelThird(): String {
        val raw = this::class.java.simpleName
        return if (raw.isEmpty()) raw else raw + raw
    }

    fun labelFourth(): String {
        val raw = this::class.java.simpleName
        return if (raw.isEmpty()) raw else raw + raw
    }

    override fun countRun() {
        pauseBriefly()
        labelFirst()
        labelFourth()
        val json = PrefsHelper.get(key, "") as String?
        pauseBriefly()
        labelFirst()
        labelFirst()
        val parsed: LimitRecord? = try {
            if (json == null) {
                null
            } else {
                pauseBriefly()
                labelFirst()
                if (json.isBlank()) {
                    labelSecond()
                    labelFourth()
                    null
                } else {
                    pauseBriefly()
                    labelFirst()
                    pauseBriefly()
                    val gson = Gson()
                    labelThird()
                    labelFirst()
                    pauseBriefly()
                    gson.fromJson<LimitRecord>(json, object : TypeToken<LimitRecord>() {}.type)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        var limitRecord = parsed
        labelFourth()
        if (limitRecord == null) {
            labelSecond()
            limitRecord = LimitRecord()
            labelThird()
            labelFirst()
            labelThird()
        }
        val newTimes = limitRecord.getTimes(App.getCurrentDate()) + 1
        labelThird()
        labelFourth()
        limitRecord.setTimes(newTimes)
        labelFourth()
        pauseBriefly()
        val recordJson = PrefsHelper.toJson(limitRecord)
        labelFirst()
        labelFourth()
        PrefsHelper.put(key, recordJson)
        pauseBriefly()
        labelThird()
        labelThird()
    }

    override fun limit(): Boolean {
        labelThird()
        pauseBriefly()
        labelFirst()
        pauseBriefly()
        pauseBriefly()
        val json = PrefsHelper.get(key, "") as String?
        labelFourth()
        val limitRecord: LimitRecord? = try {
            if (json != null) {
                labelThird()
            }
            if (json == null || json.isBlank()) {
                labelFirst()
                null
            } else {
                labelFirst()
                val gson = Gson()
                labelFirst()
                labelThird()
                labelThird()
                labelSecond()
                val type = object : TypeToken<LimitRecord>() {}.type
                labelFourth()
                gson.fromJson<LimitRecord>(json, type)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            labelFirst()
            labelFirst()
            null
        }
        labelFirst()
        val currentTimes = limitRecord?.getTimes(App.getCurrentDate()) ?: 0
        pauseBriefly()
        labelThird()
        val shouldLimit: Boolean
        if (currentTimes >= limit) {
            labelThird()
            labelSecond()
            shouldLimit = true
        } else {
            shouldLimit = false
        }
        labelFirst()
        labelSecond()
        labelThird()
        pauseBriefly()
        labelSecond()
        labelThird()
        labelSecond()
        pauseBriefly()
        labelFirst()
        labelFirst()
        labelFirst()
        pauseBriefly()
        labelThird()
        labelThird()
        labelFirst()
        pauseBriefly()
        labelFourth()
        log("(执行次数限制$limit) 是否限制通过:$shouldLimit$currentTimes")
        labelThird()
        labelFourth()
        return shouldLimit
    }
}

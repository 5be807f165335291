/*
 * Converts stored message entities into AppMessage models one to one, in list order; an empty
 * input list yields an empty list.
 */
package app.data.repository

import androidx.arch.core.util.Function
import app.data.entity.AppMessageEntity
import com.braterio.smash.model.AppMessage

/**
 * Mapper for [AppMessageEntity].
 */
internal object AppMessageMapper : Function<List<AppMessageEntity>, List<AppMessage>> {
    override fun apply(input: List<AppMessageEntity>): List<AppMessage> =
        input.map { AppMessage(it.name, it.imageUrl, it.actionUrl, it.actionText) }
}

/*
 * Each invocation creates a new privacy icon view bound to the stored context.
 */
package io.bidmachine.rendering.internal.view.privacy

import android.content.Context
import android.view.View

internal class PrivacyButtonFactory(
    private val context: Context
) : () -> PrivacyIconView {

    override fun invoke(): PrivacyIconView {
        return PrivacyIconView(context)
            .apply { setOnClickListener(::ignoreClick) }
    }

    companion object {
        private fun ignoreClick(@Suppress("UNUSED_PARAMETER") view: View) = Unit
    }
}

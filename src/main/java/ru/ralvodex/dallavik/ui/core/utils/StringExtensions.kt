/*
 * Helpers that build styled CharSequences. addLinkSupport turns URL spans into colored clickable
 * spans that pass the URL to a callback. makeBullet splits text by a delimiter and puts a bullet
 * span on the pieces. The small string helpers turn blank values into null and strip phone
 * formatting.
 */
package ru.ralvodex.dallavik.ui.core.utils

import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.View
import androidx.annotation.ColorInt

fun CharSequence.addLinkSupport(
    @ColorInt linkColor: Int,
    linkCallback: (url: String) -> Unit
): CharSequence {

    // Text that already carries spans is used as it is; plain text is parsed as legacy-mode HTML,
    // so anchor tags become URLSpans.
    val html = if (this is Spanned) this else Html.fromHtml(toString(), Html.FROM_HTML_MODE_LEGACY)

    val urlSpans = html.getSpans(0, html.length, URLSpan::class.java)
    val ssb = SpannableStringBuilder(html)

    // Removes every span copied from html, so the result holds only the click and color spans
    // added below.
    ssb.clearSpans()

    urlSpans?.forEach { urlSpan ->
        val newSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                linkCallback(urlSpan.url)
            }
        }

        val start = html.getSpanStart(urlSpan)
        val end = html.getSpanEnd(urlSpan)

        ssb.setSpan(
            newSpan,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        ssb.setSpan(ForegroundColorSpan(linkColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    return ssb
}

fun String.blankToNull() = if (isBlank()) null else this

fun CharSequence.makeBullet(
    delimiter: String,
    @ColorInt bulletColor: Int,
    margin: Int,
    radius: Int,
    skipFirst: Boolean = false,
    skipLast: Boolean = false,
    lastColor: Int = 0
): CharSequence {
    // The delimiter is treated as a regular expression for splitting, but it is appended back as
    // literal text.
    val split = split(delimiter.toRegex())

    val bulletBuilder = SpannableStringBuilder()

    // For "a;b;c" with ";" and no skip flags, each of the three pieces gets a bullet, and ";" goes
    // between them but not after the last.
    split.forEachIndexed { index, s ->
        val spanned = SpannableString(s)

        if (index == 0 && skipFirst) {
            bulletBuilder.append(spanned)
            bulletBuilder.append(delimiter)
        } else if (index == split.size - 1 && skipLast) {
            if (lastColor != 0) {
                spanned.setSpan(ForegroundColorSpan(lastColor), 0, spanned.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            bulletBuilder.append(spanned)
            return bulletBuilder
        } else {
            val lineWithBullet = spanned.apply {
                setSpan(
                    BulletSpanWithRadius(
                        radius,
                        margin,
                        bulletColor
                    ),
                    0,
                    s.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            bulletBuilder.append(lineWithBullet)
            if (index + 1 < split.size) {
                bulletBuilder.append(delimiter)
            }
        }
    }

    return bulletBuilder
}

fun String.stripForPhone(): String {
    // For "(12) 3-4" the result is "1234"; other characters, such as "+", stay.
    return replace(" ", "").replace("(", "").replace(")", "").replace("-", "")
}

val String.Companion.EMPTY: String
    get() = ""

package com.synevio.pdfeditor.api.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * A missing name becomes "N/A" and missing years stay null, so partial records still decode.
 */
@Keep
@Serializable
data class Translator(
    val birthYear: Int? = null,
    val deathYear: Int? = null,
    val name: String = "N/A"
)

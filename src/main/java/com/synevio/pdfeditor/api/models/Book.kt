/*
 * Serializable book record with no defaults, so decoding needs every key present, including nested
 * author, format and translator records.
 */
package com.synevio.pdfeditor.api.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Book(
    val authors: List<Author>,
    val bookshelves: List<String>,
    val copyright: Boolean,
    val downloadCount: Int,
    val formats: Formats,
    val id: Int,
    val languages: List<String>,
    val mediaType: String,
    val subjects: List<String>,
    val title: String,
    val translators: List<Translator>
)

package com.synevio.pdfeditor.api.models

/** Each format (a MIME type) to the URL of the book in it. */
typealias Formats = Map<String, String>

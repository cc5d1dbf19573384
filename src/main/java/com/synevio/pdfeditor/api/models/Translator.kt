package com.synevio.pdfeditor.api.models

/** A translator has the same record as an author. */
typealias Translator = Author

package com.alritor.crewtracksandroid.extensions

/**
 * Thrown if a file is not a directory.
 */
class NotADirectoryException(file: String) : Exception(file)

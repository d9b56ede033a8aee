package com.pspdfkit.internal.document.javascript

/**
 * Interface providing methods used by JavaScript to interact with the
 * host platform.
 */
interface JsPlatformDelegate {

    /**
     * Returns the current page number, or null when the host cannot report one, which is the
     * default. Every method here has a default that reports nothing or failure, so an
     * implementation overrides only what it supports.
     */
    fun getPageNumber(): Int? = null

    /**
     * Updates the current page number.
     */
    fun setPageNumber(pageNumber: Int): Boolean = false

    /**
     * Imports an icon for a button field.
     *
     * @param pageIndex Index of the page holding the button.
     * @param widgetAnnotationId Id of the button's widget annotation.
     * @return true if importing the icon was successful.
     */
    fun importButtonIcon(pageIndex: Int, widgetAnnotationId: Int): Boolean = false

    /**
     * Shows an alert on screen
     *
     * @param title
     * @param message
     */
    fun showAlert(title: String, message: String): JsAlertResult? = null

    /**
     * Emails the document.
     *
     * @param jsMailParams Object containing email parameters.
     */
    fun mailDocument(jsMailParams: JsMailParams): Boolean = false

    /**
     * Prints a document.
     *
     * @param jsPrintParams Object containing print parameters.
     */
    fun printDocument(jsPrintParams: JsPrintParams): Boolean = false

    /**
     * Launches a URL.
     *
     * @param url URL to be loaded.
     */
    fun launchUrl(url: String): Boolean = false
}

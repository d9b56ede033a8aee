/*
 * Keeps a file-private callable reference to AlritorActivity's setButtonLabels member.
 */
package app.pdf.listeners

import com.alritor.crewtracksandroid.activities.AlritorActivity

private val SetButtonLabelsRef = AlritorActivity::setButtonLabels

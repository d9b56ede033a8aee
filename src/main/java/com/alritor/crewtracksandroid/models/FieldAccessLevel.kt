/*
 * Three field access levels, each carrying integer value 0, 1 or 2.
 */
package com.alritor.crewtracksandroid.models

enum class FieldAccessLevel(
        val value: Int) {
    None(0),
    CrewLead(1),
    Everyone(2);


}

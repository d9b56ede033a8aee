package com.pspdfkit.internal.annotations.actions

/** Can either be a reference to an annotation, or the name of a form element. */
class AnnotationReference {
    /**
     * Set for form element references; null when the reference names an object number.
     */
    val fieldName: String?
    val objectNumber: Int
    val generationNumber: Int

    /** Object number and generation number of the target annotation.  */
    constructor(objectNumber: Int, generationNumber: Int) {
        this.fieldName = null
        this.objectNumber = objectNumber
        this.generationNumber = generationNumber
    }

    /** Name of the target form element.  */
    constructor(fieldName: String) {
        this.fieldName = fieldName
        this.objectNumber = 0
        this.generationNumber = 0
    }

    constructor(fieldName: String?, objectNumber: Int, generationNumber: Int) {
        this.fieldName = fieldName
        this.objectNumber = objectNumber
        this.generationNumber = generationNumber
    }

    /**
     * Equality ignores generationNumber, so references that differ only in generation compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnnotationReference) return false
        if (objectNumber != other.objectNumber) return false
        if (fieldName != other.fieldName) return false
        return true
    }

    /**
     * Matches equals by hashing only objectNumber and fieldName; for objectNumber 2 and no field
     * name the hash is 62.
     */
    override fun hashCode(): Int {
        var hash = objectNumber * 31
        fieldName?.let { hash += it.hashCode() }
        return hash
    }

    override fun toString(): String {
        return if (fieldName != null) {
            "FormElement(fieldName=$fieldName)"
        } else {
            "Annotation(objectNumber=$objectNumber,generationNumber=$generationNumber)"
        }
    }
}

/*
 * Base for catalog details: each subclass passes a fixed id and name, and identity, hashing and
 * display text all derive from them.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

/**
 * Деталь из каталога. Two details are equal when their ids are equal, whatever the instance.
 *
 * @param id            Идентификатор детали.
 * @param name          Наименование детали.
 * @param localizedName Локализованное наименование; when set it is shown instead of [name].
 */
abstract class SpecificDetail(
    id: Int,
    val name: String,
    val localizedName: String?
) : DetailType() {

    val detailId: Int = id

    override val description: String
        get() = localizedName ?: name

    /**
     * The check is against SpecificDetail, not the concrete class, so two different subclasses
     * that share an id are also equal.
     */
    override fun equals(other: Any?): Boolean = other is SpecificDetail && other.detailId == detailId

    /**
     * Returning the id keeps hashCode consistent with equals, so a hashed set holds one detail per
     * id.
     */
    override fun hashCode(): Int = detailId

    override fun toString(): String = "SpecificDetail(id=$detailId, name=$name)"
}

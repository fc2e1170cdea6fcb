package com.rsa.accident.osago.sdk.publicclasses.references

/**
 * Повреждённая деталь ТС: одна из деталей каталога ([SpecificDetail]) или деталь, описанная
 * пользователем ([OtherDetail]).
 */
sealed class DetailType : java.io.Serializable {
    /**
     * Описание детали: the name of a catalogue detail, the user's text for an other detail.
     */
    abstract val description: String?
}

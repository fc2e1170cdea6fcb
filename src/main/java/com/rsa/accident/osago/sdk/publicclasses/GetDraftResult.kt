package com.rsa.accident.osago.sdk.publicclasses

import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.CurrentDraftContentModel

/**
 * Результат выполнения метода получения страхового случая
 *
 * В поле [draft] устанавливается текущий сформированный страховой случай.
 *
 * @param draft Текущий сформированный страховой случай [CurrentDraftContentModel]
 */
@JsonClass(generateAdapter = true)
data class GetDraftResult(
        val draft: CurrentDraftContentModel
) : Response()

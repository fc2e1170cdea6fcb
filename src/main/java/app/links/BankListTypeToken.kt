package app.links

import com.google.gson.reflect.TypeToken

/**
 * Gson type of the stored list of last selected bank schemas.
 */
class BankListTypeToken : TypeToken<List<String>>()

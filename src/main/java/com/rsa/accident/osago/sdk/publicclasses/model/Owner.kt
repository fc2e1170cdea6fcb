/*
 * Empty sealed base; NotDriver extends it, so Owner values can be matched by subtype.
 */
package com.rsa.accident.osago.sdk.publicclasses.model

sealed class Owner

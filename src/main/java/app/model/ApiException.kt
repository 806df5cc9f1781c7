/*
 * Error carrying a numeric code; errMsg also becomes the exception message.
 */
package app.model

class ApiException(val errCode: Int, val errMsg: String) : Exception(errMsg)

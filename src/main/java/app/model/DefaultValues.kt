/*
 * Top-level compile-time zero constant, inlined wherever it is referenced.
 */
package app.model

const val ZERO = 0

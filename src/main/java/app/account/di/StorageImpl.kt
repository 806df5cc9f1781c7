/*
 * Implements Storage with no members of its own; StorageModule supplies it.
 */
package app.account.di

class StorageImpl : Storage {
}

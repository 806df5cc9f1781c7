/*
 * Declares an empty storage contract, which StorageModule binds to StorageImpl.
 */
package app.account.di

interface Storage {
}

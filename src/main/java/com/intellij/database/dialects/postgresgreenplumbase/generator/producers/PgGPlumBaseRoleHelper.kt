/*
 * Declares an empty open class that other code can subclass.
 */
package com.intellij.database.dialects.postgresgreenplumbase.generator.producers

open class PgGPlumBaseRoleHelper

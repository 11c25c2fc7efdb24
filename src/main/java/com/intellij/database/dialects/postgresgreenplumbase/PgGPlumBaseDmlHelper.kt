package com.intellij.database.dialects.postgresgreenplumbase

/**
 * Entries are lower case, so a type name must be lower-cased before lookup.
 */
object PgGPlumBaseDmlHelper {
  // types (lower case) that a string parameter is not assigned to without a cast
  val needsCastWhenValueIsPassedAsParameterInInsertOrUpdate: Set<String> = setOf(
    "uuid",
    "json",
    "jsonb",
    "xml",
    "inet",
    "cidr",
    "macaddr",
    "macaddr8",
    "interval",
    "date",
    "time",
    "timetz",
    "timestamp",
    "timestamptz",
    "bit",
    "varbit",
    "bit varying",
    "money",
    "point",
    "line",
    "lseg",
    "box",
    "path",
    "polygon",
    "circle",
    "tsvector",
    "tsquery",
  )
}

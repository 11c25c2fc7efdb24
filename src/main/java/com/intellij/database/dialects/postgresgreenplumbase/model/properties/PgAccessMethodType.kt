package com.intellij.database.dialects.postgresgreenplumbase.model.properties

/** pg_am.amtype */
enum class PgAccessMethodType { INDEX, TABLE }

package com.intellij.database.dialects.postgresgreenplumbase.model.properties

/** pg_trigger.tgenabled */
enum class PgFireMode { ORIGIN, REPLICA, ALWAYS, DISABLED }

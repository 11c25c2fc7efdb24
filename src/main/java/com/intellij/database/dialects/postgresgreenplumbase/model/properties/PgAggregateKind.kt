package com.intellij.database.dialects.postgresgreenplumbase.model.properties

/** pg_aggregate.aggkind */
enum class PgAggregateKind { NORMAL, ORDERED_SET, HYPOTHETICAL }

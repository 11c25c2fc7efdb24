// Stand-in for the IDE host's API (not the IDE): PostgreSQL model properties.
package com.intellij.database.dialects.postgresbase.model.properties

enum class PgDataTypeSubKind { ENUM, DOMAIN, COMPOSITE }

interface PgBasePropertyConverter

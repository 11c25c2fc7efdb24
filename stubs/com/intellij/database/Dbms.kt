// Stand-in for the IDE host's API (not the IDE): the database kinds that this dialect serves.
package com.intellij.database

enum class Dbms { POSTGRES, GREENPLUM }

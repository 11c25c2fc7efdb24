// Stand-in for the IDE host's API (not the IDE): the registry of PostgreSQL's built-in types, and value format checks.
package com.intellij.database.data.types

import com.intellij.database.Dbms
import com.intellij.database.data.types.domain.Domain
import com.intellij.database.data.types.domain.DomainOperation
import com.intellij.database.data.types.domain.EQUALS_TO_NUMBER_OPERATION
import com.intellij.database.data.types.domain.FULL_TEXT_SEARCH_OPERATION
import com.intellij.database.data.types.domain.LIKE_OPERATION
import com.intellij.database.data.types.domain.LogicType
import com.intellij.database.util.TypeNameColumnDescriptor
import com.intellij.database.util.Version

interface DomainRegistry {
  fun getDomain(descriptor: TypeNameColumnDescriptor): Domain?
}

/** PostgreSQL's built-in types and what each supports; an unknown name gives null */
object BaseDomainRegistry : DomainRegistry {
  private val domains = HashMap<String, Domain>()

  init {
    fun add(names: String, logicType: LogicType, vararg operations: DomainOperation) =
      names.split(", ").forEach { domains[it] = Domain(it, logicType, operations.toSet()) }
    add("smallint, int2, integer, int, int4, bigint, int8, numeric, decimal, real, float4, double precision, float8", LogicType.NUMBER, EQUALS_TO_NUMBER_OPERATION)
    add("text, varchar, character varying, char, character, bpchar, name", LogicType.TEXT, LIKE_OPERATION, FULL_TEXT_SEARCH_OPERATION)
    add("tsvector", LogicType.OTHER, FULL_TEXT_SEARCH_OPERATION)
    add("bool, boolean, bytea, uuid, json, jsonb, xml, date, time, timetz, timestamp, timestamptz, interval, inet, cidr, macaddr, money, " +
        "point, line, lseg, box, path, polygon, circle, bit, varbit, tsquery, oid, xid, cid, tid, regproc, regprocedure, regclass, regtype", LogicType.OTHER)
  }

  fun get(dbms: Dbms, version: Version?): DomainRegistry = this

  override fun getDomain(descriptor: TypeNameColumnDescriptor): Domain? = domains[descriptor.typeName.lowercase()]
}

enum class FormatTestResult { QUOTE, NOT_QUOTE, FAIL }

/** Tells how a value typed into a filter is written: quoted, as it is, or not at all */
class FormatTester(val allowsUnquoted: Boolean, private val tester: (String) -> FormatTestResult) {
  fun test(value: String): FormatTestResult = tester(value)
}

fun simpleFormat(accepts: (String) -> Boolean): FormatTester =
  FormatTester(false) { if (accepts(it)) FormatTestResult.QUOTE else FormatTestResult.FAIL }

fun ColumnRef.getFormatTester(dbms: Dbms, logicType: LogicType): FormatTester? =
  if (logicType == LogicType.NUMBER) simpleFormat { it.toBigDecimalOrNull() != null } else null

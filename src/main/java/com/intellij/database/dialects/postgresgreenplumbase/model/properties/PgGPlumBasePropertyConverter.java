/*
 * Converts model property values between objects and their stored text, and registers meta types
 * that bind each value class to its import and export pair. Enums go through the shared enum
 * helpers. Grant, op and proc values export through their own method and are rebuilt from a single
 * line by a constructor. List variants join elements with newlines and split them back apart.
 */
package com.intellij.database.dialects.postgresgreenplumbase.model.properties;

import com.intellij.database.dialects.postgresbase.model.properties.PgBasePropertyConverter;
import com.intellij.database.model.meta.BasicMetaType;
import com.intellij.database.model.properties.PropertyConverter;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.containers.JBIterable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PgGPlumBasePropertyConverter extends PgBasePropertyConverter {
  static PgFireMode importPgFireMode(String text) {
    return PropertyConverter.importEnum(PgFireMode.class, text);
  }

  static PgAggregateKind importPgAggregateKind(String text) {
    return PropertyConverter.importEnum(PgAggregateKind.class, text);
  }

  static PgAccessMethodType importPgAccessMethodType(String text) {
    return PropertyConverter.importEnum(PgAccessMethodType.class, text);
  }

  /**
   * Persistence is read by its code, unlike the other enums here, which use importEnum. It must
   * stay paired with the code-based export below so that stored text round-trips.
   */
  static PgPersistence importPgPersistence(String text) {
    return PropertyConverter.importEnumByCode(PgPersistence.class, text);
  }

  static String export(PgPersistence o) {
    return PropertyConverter.exportEnumCode(o);
  }

  /**
   * Each grant becomes one line through its own export, and the lines are joined by newlines. Two
   * grants give text with one line break, which importListOfPgRoleGrant splits back into two
   * grants.
   */
  static String exportListOfPgRoleGrant(@NotNull List<PgRoleGrant> grants) {
    return StringUtil.join(JBIterable.from(grants).map(PgRoleGrant::export), "\n");
  }

  /**
   * A null grant exports as null so that an absent value stays absent; the op and proc exporters
   * follow the same rule.
   */
  static String export(@Nullable PgRoleGrant grant) {
    return grant == null ? null : grant.export();
  }

  static String exportListOfPgAmOp(@NotNull List<PgAmOp> ops) {
    return StringUtil.join(JBIterable.from(ops).map(PgAmOp::serialize), "\n");
  }

  static String export(@Nullable PgAmOp op) {
    return op == null ? null : op.serialize();
  }

  static String exportListOfPgAmProc(@NotNull List<PgAmProc> procs) {
    return StringUtil.join(JBIterable.from(procs).map(PgAmProc::serialize), "\n");
  }

  static String export(@Nullable PgAmProc proc) {
    return proc == null ? null : proc.serialize();
  }

  /**
   * Each line of the text becomes one grant, in order, so a round trip depends on every exported
   * grant fitting on a single line. The result is a new ArrayList.
   */
  @NotNull
  static List<PgRoleGrant> importListOfPgRoleGrant(String text) {
    List<PgRoleGrant> grants = new ArrayList<PgRoleGrant>();
    for (String s : StringUtil.splitByLines(text)) {
      grants.add(new PgRoleGrant(s));
    }
    return grants;
  }

  @Nullable
  static PgRoleGrant importPgRoleGrant(String text) {
    return text == null ? null : new PgRoleGrant(text);
  }

  /**
   * Follows the same one-element-per-line rule as the grant list, parsing each line with the op
   * constructor.
   */
  @NotNull
  static List<PgAmOp> importListOfPgAmOp(String text) {
    List<PgAmOp> ops = new ArrayList<PgAmOp>();
    for (String s : StringUtil.splitByLines(text)) {
      ops.add(new PgAmOp(s));
    }
    return ops;
  }

  @Nullable
  static PgAmOp importPgAmOp(String text) {
    return text == null ? null : new PgAmOp(text);
  }

  @NotNull
  static List<PgAmProc> importListOfPgAmProc(String text) {
    List<PgAmProc> procs = new ArrayList<PgAmProc>();
    for (String s : StringUtil.splitByLines(text)) {
      procs.add(new PgAmProc(s));
    }
    return procs;
  }

  @Nullable
  static PgAmProc importPgAmProc(String text) {
    return text == null ? null : new PgAmProc(text);
  }

  /**
   * Each enum meta type pairs an importer with an exporter; all of them except persistence use the
   * generic PropertyConverter export.
   */
  BasicMetaType.EnumMetaType<PgAccessMethodType> T_PG_ACCESS_METHOD_TYPE = BasicMetaType.createEnumType(PgAccessMethodType.class,
                                                                            PgGPlumBasePropertyConverter::importPgAccessMethodType,
                                                                            PropertyConverter::export);
  BasicMetaType.EnumMetaType<PgPersistence> T_PG_PERSISTENCE = BasicMetaType.createEnumType(PgPersistence.class, PgGPlumBasePropertyConverter::importPgPersistence, PgGPlumBasePropertyConverter::export);
  BasicMetaType.EnumMetaType<PgFireMode> T_PG_FIRE_MODE = BasicMetaType.createEnumType(PgFireMode.class, PgGPlumBasePropertyConverter::importPgFireMode, PropertyConverter::export);
  BasicMetaType.EnumMetaType<PgAggregateKind> T_PG_AGGREGATE_KIND = BasicMetaType.createEnumType(PgAggregateKind.class, PgGPlumBasePropertyConverter::importPgAggregateKind, PropertyConverter::export);
  /**
   * These single-value types reuse the null-tolerant import and export methods above.
   */
  BasicMetaType<PgRoleGrant> T_PG_ROLE_GRANT = BasicMetaType.createType(PgRoleGrant.class, PgGPlumBasePropertyConverter::importPgRoleGrant, PgGPlumBasePropertyConverter::export);
  BasicMetaType<PgAmOp> T_PG_AM_OP = BasicMetaType.createType(PgAmOp.class, PgGPlumBasePropertyConverter::importPgAmOp, PgGPlumBasePropertyConverter::export);
  BasicMetaType<PgAmProc> T_PG_AM_PROC = BasicMetaType.createType(PgAmProc.class, PgGPlumBasePropertyConverter::importPgAmProc, PgGPlumBasePropertyConverter::export);
  /**
   * Each list type wraps its matching element type and converts the whole list through the
   * newline-joined methods, so the element type must be declared above it.
   */
  BasicMetaType<List<PgRoleGrant>> T_LIST_OF_PG_ROLE_GRANT = new BasicMetaType.CollectionMetaType<PgRoleGrant, List<PgRoleGrant>>(List.class, T_PG_ROLE_GRANT, PgGPlumBasePropertyConverter::importListOfPgRoleGrant, PgGPlumBasePropertyConverter::exportListOfPgRoleGrant);
  BasicMetaType<List<PgAmOp>> T_LIST_OF_PG_AM_OP = new BasicMetaType.CollectionMetaType<PgAmOp, List<PgAmOp>>(List.class, T_PG_AM_OP, PgGPlumBasePropertyConverter::importListOfPgAmOp, PgGPlumBasePropertyConverter::exportListOfPgAmOp);
  BasicMetaType<List<PgAmProc>> T_LIST_OF_PG_AM_PROC = new BasicMetaType.CollectionMetaType<PgAmProc, List<PgAmProc>>(List.class, T_PG_AM_PROC, PgGPlumBasePropertyConverter::importListOfPgAmProc, PgGPlumBasePropertyConverter::exportListOfPgAmProc);

}

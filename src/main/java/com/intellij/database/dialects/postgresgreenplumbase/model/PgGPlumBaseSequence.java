/*
 * An element type with no members beyond BasicElement.
 */
package com.intellij.database.dialects.postgresgreenplumbase.model;

import com.intellij.database.model.basic.BasicElement;

public interface PgGPlumBaseSequence extends BasicElement {
}

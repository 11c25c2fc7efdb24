package com.intellij.database.dialects.postgresgreenplumbase

import example.check
import example.create
import kotlin.test.Test
import kotlin.test.assertEquals

class ScriptsTest {
  @Test
  fun createsCheckNotValid() {
    assertEquals(listOf("alter table orders add constraint total_positive check (total > 0) not valid;"), create(check("NotValidated" to true)))
  }
}

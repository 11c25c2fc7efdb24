// Stand-in for the IDE host's API (not the IDE): where in a script an element is written.
package com.intellij.database.script.generator

enum class ScriptLocus { OUTSIDE, IN_TABLE, IN_COLUMN }

/*
 * Holds two fixed names, a suspend package name and a class id in the built-in package.
 */
package coroutines

import builtins.BuiltInNames
import names.ClassId
import names.FqName
import names.Name

object SuspendNames {
  val suspendPackageName: FqName = FqName("kotlin.suspend")

  val suspendClassId: ClassId = ClassId(BuiltInNames.PACKAGE_FQ_NAME, Name.identifier("suspend"))
}

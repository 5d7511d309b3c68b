/*
 * Declares one static native method that takes a Class and is marked with two Hidden annotations.
 */
package midarex.hidden;

import java.lang.invoke.LambdaForm$Hidden;

import jdk.internal.vm.annotation.Hidden;

public class Hidden0 {

    @LambdaForm$Hidden
    @Hidden
    public static native void special_clinit_0_60(Class clazz);
}

/*
 * Holds a reflected method with its parameter types, return type and the qualifier sets for each.
 * Once a Moshi instance and factory are supplied through a, it picks an adapter for the first
 * parameter type and qualifiers. b then decodes a value from the reader with that adapter and
 * hands it to the superclass's c.
 */
package com.squareup.moshi;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

public final class e_2 extends a_2.b{
  public JsonAdapter<Object> h;
  public final Type[] i;
  public final Type j;
  public final Set k;
  public final Set l;
  public e_2(Type type, Set annotations, Object instance, Method method, int index, boolean nullable, Type[] parameterTypes, Type returnType, Set parameterAnnotations, Set returnAnnotations) {
    super(type, annotations, instance, method, index, 1, nullable);
    this.i = parameterTypes;
    this.j = returnType;
    this.k = parameterAnnotations;
    this.l = returnAnnotations;
  }

  // When the first parameter has the same type and qualifiers as j/l, the lookup skips past this factory.
  @Override
  public final void a(Moshi moshi, JsonAdapter.Factory factory) {
    super.a(moshi, factory);
    boolean sameType = Types.equals(this.i[0], this.j);
    this.h = sameType && this.k.equals(this.l) ? moshi.nextAdapter(factory, this.i[0], this.k) : moshi.adapter(this.i[0], this.k);
  }

  @Override
  public final Object b(JsonReader jsonReader) throws IOException, InvocationTargetException {
    // h is only assigned in a, so a must run before b. Whatever fromJson returns, null included,
    // goes to c as it is.
    Object object = this.h.fromJson(jsonReader);
    return super.c(object);
  }
}

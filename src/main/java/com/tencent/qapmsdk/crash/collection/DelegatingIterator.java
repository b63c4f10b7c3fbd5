/*
 * Wraps another iterator and forwards hasNext and next to it, while remove always throws
 * UnsupportedOperationException, so iteration through it is read-only.
 */
package com.tencent.qapmsdk.crash.collection;

import java.util.Iterator;

class DelegatingIterator  <E>
        implements Iterator<E> {

  private final Iterator<E> iterator;

  public DelegatingIterator(Iterator<E> iterator) {
    this.iterator = iterator;
  }

  @Override
  public boolean hasNext() {
    return this.iterator.hasNext();
  }

  @Override
  public E next() {
    return (E) this.iterator.next();
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }
}

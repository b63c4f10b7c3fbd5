/*
 * Wraps a ListIterator and forwards forward and backward navigation and both index queries to it.
 */
package com.tencent.qapmsdk.crash.collection;

import java.util.ListIterator;

class DelegatingListIterator <E>
    implements ListIterator<E> {
  private final ListIterator<E> listIterator;

  public DelegatingListIterator(ListIterator<E> listIterator) {
    this.listIterator = listIterator;
  }

  /**
   * add, remove and set all throw UnsupportedOperationException, so the underlying list can be
   * walked in either direction but never changed through this iterator.
   */
  public void add(E e) {
    throw new UnsupportedOperationException();
  }

  public boolean hasNext() {
    return this.listIterator.hasNext();
  }

  public boolean hasPrevious() {
    return this.listIterator.hasPrevious();
  }

  public E next() {
    return (E) this.listIterator.next();
  }

  public int nextIndex() {
    return this.listIterator.nextIndex();
  }

  public E previous() {
    return (E) this.listIterator.previous();
  }

  public int previousIndex() {
    return this.listIterator.previousIndex();
  }

  public void remove() {
    throw new UnsupportedOperationException();

  }

  public void set(E e) {
    throw new UnsupportedOperationException();

  }
}

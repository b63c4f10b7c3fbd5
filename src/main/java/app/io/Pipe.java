/*
 * Declares an empty abstract Pipe type with no members here.
 */
package app.io;

public abstract class Pipe {
}

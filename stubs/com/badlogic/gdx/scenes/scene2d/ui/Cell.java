// Part of the engine stand-in: a table cell. No layout is computed, so its settings are kept by no
// one and each returns the cell.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Cell {
    public Cell a() { return this; }
    public Cell a(float size) { return this; }
    public Cell a(float width, float height) { return this; }
    public Cell b() { return this; }
    public Cell b(float width) { return this; }
    public Cell b(int colspan) { return this; }
    public Cell c() { return this; }
    public Cell c(float height) { return this; }
    public Cell e() { return this; }
    public Cell f() { return this; }
    public Cell f(float pad) { return this; }
    public Cell g() { return this; }
    public Cell g(float pad) { return this; }
    public Cell h() { return this; }
    public Cell h(float pad) { return this; }
    public Cell i() { return this; }
    public Cell i(float pad) { return this; }
    public Cell j(float pad) { return this; }
}

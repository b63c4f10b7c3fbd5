#!/usr/bin/env python3
"""Rewrite the res/ of exploded AARs (copies under target/aars, never ~/.m2) into forms that
aapt 1 accepts; AARs are built with aapt2, which takes more:
  <id name="x"/>                       -> <item type="id" name="x"/>
  <attr name="android:x" format="..."> -> <attr name="android:x">  (redeclaring a framework attr)
  <dimen name="x">30%</dimen>          -> <item name="x" type="dimen" format="fraction">30%</item>
  <macro name="m">v</macro>, @macro/m  -> removed, and every @macro/m replaced by v
  "@id/x" in layouts, menus, xml       -> "@+id/x"   (aapt2 takes forward references)
usage: aapt1-compat.py <res dir> ...
"""
import re, sys
from pathlib import Path

MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
files = [f for d in sys.argv[1:] for f in Path(d).rglob("*.xml")]
texts = {f: f.read_text(encoding="utf-8") for f in files}

macros = {}
for f, t in texts.items():
    if f.parent.name.startswith("values"):
        macros.update((m.group(1), m.group(2).strip()) for m in MACRO.finditer(t))

def expand(t):
    for _ in range(10):          # macros may name other macros
        n = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        if n == t:
            break
        t = n
    return t

for f, t in texts.items():
    new = t
    if f.parent.name.startswith("values"):
        new = MACRO.sub("", new)
        new = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', new)
        new = re.sub(r'<attr name="(android:[^"]*)" format="[^"]*"', r'<attr name="\1"', new)
        new = re.sub(r'<dimen name="([^"]*)">\s*(-?[0-9.]+%p?)\s*</dimen>',
                     r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    else:
        new = new.replace('"@id/', '"@+id/')
    if macros:
        new = expand(new)
    if new != t:
        f.write_text(new, encoding="utf-8")

#!/usr/bin/env python3
"""Print the flattened dependency closure of a set of Android (AAR) libraries as
<dependency> entries for pom.xml.

Why: many AndroidX/Material POMs name their AAR dependencies without <type>aar</type>,
so Maven looks for a .jar that does not exist and the build stops. The pom therefore
declares every AAR of the closure itself (type aar, transitives excluded) and every plain
jar the AARs need. Versions follow Gradle's rule: the highest version asked for wins.

usage: tools/aar-closure.py deps.txt > closure.xml
deps.txt: one g:a:v per line (top-level wishes); a line "=g:a:v" forces that version.
POMs are fetched with Maven itself (dependency:copy, type pom), one mvn call per round.
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"

def vkey(v):
    parts = re.split(r"[.-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((1, int(p), ""))
        else:  # alpha01 < beta01 < rc01 < release
            m = re.match(r"([a-zA-Z]+)(\d*)", p)
            rank = {"alpha": -3, "beta": -2, "rc": -1}.get(m.group(1).lower() if m else p, 0)
            out.append((0, rank, p))
    return out + [(1, 0, "")] * 3

def pom_path(g, a, v):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"

def fetch(coords):
    coords = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not coords:
        return
    items = "".join(f"<artifactItem><groupId>{g}</groupId><artifactId>{a}</artifactId>"
                    f"<version>{v}</version><type>pom</type></artifactItem>" for g, a, v in coords)
    d = tempfile.mkdtemp()
    with open(f"{d}/pom.xml", "w") as f:
        f.write(f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version><packaging>pom</packaging>
<build><plugins><plugin><groupId>org.apache.maven.plugins</groupId><artifactId>maven-dependency-plugin</artifactId>
<version>3.8.1</version><configuration><outputDirectory>{d}/out</outputDirectory><artifactItems>{items}</artifactItems>
</configuration></plugin></plugins></build></project>""")
    r = subprocess.run(["mvn", "-q", "-B", "-f", f"{d}/pom.xml", "dependency:copy"], capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout[-3000:])
        sys.exit("POM download failed")

def read(g, a, v):
    """packaging, dependencies [(g, a, v, type)], and same-group version alignments [(g, a, v)]"""
    root = ET.parse(pom_path(g, a, v)).getroot()
    pk = root.findtext(f"{NS}packaging") or "jar"
    managed = {(d.findtext(f"{NS}groupId"), d.findtext(f"{NS}artifactId")): d.findtext(f"{NS}version") or ""
               for d in root.findall(f"{NS}dependencyManagement/{NS}dependencies/{NS}dependency")}
    align = [(mg, ma, mv) for (mg, ma), mv in managed.items() if mg == g and mv == v]
    deps = []
    for d in root.findall(f"{NS}dependencies/{NS}dependency"):
        t = lambda k, dflt=None: (d.findtext(f"{NS}{k}") or dflt)
        if t("scope", "compile") not in ("compile", "runtime") or t("optional") == "true":
            continue
        dv = t("version", "") or managed.get((t("groupId"), t("artifactId")), "")
        if "${" in dv or dv.startswith("["):
            dv = re.sub(r"[\[\]\(\)]", "", dv.replace("${project.version}", v)).split(",")[0]
        if not dv or "${" in dv:
            sys.stderr.write(f"note: {g}:{a}:{v} names {t('groupId')}:{t('artifactId')} without a usable version; left to the pom\n")
            continue
        deps.append((t("groupId"), t("artifactId"), dv, t("type", "jar")))
    return pk, deps, align

def main():
    wishes, forced = [], {}
    for line in open(sys.argv[1]):
        line = line.split("#")[0].strip()
        if not line:
            continue
        force = line.startswith("=")
        g, a, v = line.lstrip("=").split(":")
        wishes.append((g, a, v))
        if force:
            forced[(g, a)] = v
    chosen = {}
    while True:
        asked, kind, seen, frontier, aligned = {}, {}, set(), list(wishes), []
        while frontier:
            frontier = [(g, a, forced.get((g, a)) or chosen.get((g, a), v)) for g, a, v in frontier]
            fetch(sorted(set(frontier)))
            nxt = []
            for g, a, v in frontier:
                if (g, a, v) in seen:
                    continue
                seen.add((g, a, v))
                pk, deps, align = read(g, a, v)
                kind[(g, a)] = pk
                aligned.extend(align)
                for dg, da, dv, dt in deps:   # jars' dependencies too, so that the highest version wins
                    asked.setdefault((dg, da), set()).add(dv)
                    nxt.append((dg, da, forced.get((dg, da)) or chosen.get((dg, da), dv)))
            frontier = nxt
        for g, a, v in wishes:
            asked.setdefault((g, a), set()).add(v)
        for g, a, v in aligned:   # a POM's <dependencyManagement> for its own group: keep the group in step
            if (g, a) in asked:
                asked[(g, a)].add(v)
        new = {k: forced.get(k) or max(vs, key=vkey) for k, vs in asked.items()}
        if new == chosen:
            break
        chosen = new
    fetch([(g, a, v) for (g, a), v in chosen.items()])
    nox = "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
    for (g, a), v in sorted(chosen.items()):
        pk = read(g, a, v)[0]
        if (g, a) == ("org.jetbrains.kotlin", "kotlin-stdlib"):
            v = "${kotlin.version}"   # the compiler's own stdlib
        if pk == "aar":
            print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type>{nox}</dependency>")
        elif pk in ("jar", "bundle"):
            print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version></dependency>")
        else:
            print(f"    <!-- {g}:{a}:{v} has packaging {pk}: left out -->")

main()

#!/usr/bin/env python3
"""Fixed-point helper for build/not-built.txt.

usage: triage.py ROOT ERRLOG CANDIDATES OUT
  ROOT        repo root
  ERRLOG      compiler output (kotlinc/javac) of a compile of CANDIDATES
  CANDIDATES  file listing the first-commit paths that were compiled (repo-relative)
  OUT         new not-built list: every first-commit file minus (CANDIDATES - closure(failing))
Prints how many files failed directly and through dependencies.
"""
import os, re, sys, collections

root, errlog, cand_path, out = sys.argv[1:5]
os.chdir(root)

def sources():
    for base in ("src/main/java", "stubs"):
        for d, _, fs in os.walk(base):
            for f in fs:
                if f.endswith((".kt", ".java")):
                    yield os.path.join(d, f)

DECL = re.compile(r'^(?:(?:public|private|internal|protected|open|abstract|sealed|data|enum|annotation|inline|value|final|static|inner|const|lateinit|suspend|operator|infix|tailrec|external|override|expect|actual|fun\s+interface)\s+)*'
                  r'(?:class|interface|object|typealias|enum\s+class|@interface|fun|val|var)\s+(?:<[^>]*>\s*)?(?:[A-Za-z0-9_.<>?, ]+\.)?`?([A-Za-z_][A-Za-z0-9_]*)')
PKG = re.compile(r'^\s*package\s+([\w.]+)', re.M)
IMP = re.compile(r'^\s*import\s+(?:static\s+)?([\w.]+)(\.\*)?', re.M)
TOK = re.compile(r'[A-Za-z_][A-Za-z0-9_]*')
QUAL = re.compile(r'\b([a-z][\w]*(?:\.[a-z][\w]*)*)\.([A-Za-z_]\w*)')

info = {}
by_name = collections.defaultdict(set)   # (pkg, name) -> files
by_pkg = collections.defaultdict(set)
for p in sources():
    try:
        text = open(p, encoding="utf-8", errors="replace").read()
    except OSError:
        continue
    m = PKG.search(text)
    pkg = m.group(1) if m else ""
    names = set()
    for line in text.splitlines():
        if line[:1] in (" ", "\t", "}", ")", "/", "*", "@", "i", "p") and not line.startswith(("public", "private", "protected", "internal", "inline", "interface")):
            continue
        dm = DECL.match(line)
        if dm:
            names.add(dm.group(1))
    info[p] = (pkg, names, text)
    for n in names:
        by_name[(pkg, n)].add(p)
    by_pkg[pkg].add(p)

deps = collections.defaultdict(set)
for p, (pkg, names, text) in info.items():
    toks = set(TOK.findall(text))
    for n in toks:
        for q in by_name.get((pkg, n), ()):
            if q != p:
                deps[p].add(q)
    for m in IMP.finditer(text):
        full, star = m.group(1), m.group(2)
        if star:
            for q in by_pkg.get(full, ()):
                if info[q][1] & toks:
                    deps[p].add(q)
        else:
            ipkg, _, n = full.rpartition(".")
            hit = by_name.get((ipkg, n))
            if not hit:   # import of a nested class or member: a.b.C.D
                ipkg2, _, n2 = ipkg.rpartition(".")
                hit = by_name.get((ipkg2, n2), ())
            deps[p].update(hit)
    for m in QUAL.finditer(text):
        deps[p].update(by_name.get((m.group(1), m.group(2)), ()))

rdeps = collections.defaultdict(set)
for p, ds in deps.items():
    for q in ds:
        rdeps[q].add(p)

failing = set()
for line in open(errlog, encoding="utf-8", errors="replace"):
    m = re.match(r'^(?:e: )?(?:file://)?(?:%s/)?((?:src/main/java|stubs)/[^:]+\.(?:kt|java)):\d+' % re.escape(os.getcwd()), line)
    if m and (": error:" in line or line.startswith("e: ")):
        failing.add(m.group(1))

cands = set(l.strip() for l in open(cand_path) if l.strip() and not l.startswith("#"))
stub_fail = sorted(f for f in failing if f.startswith("stubs/"))
closure = set(f for f in failing if f in cands)
todo = list(closure)
while todo:
    q = todo.pop()
    for r in rdeps.get(q, ()):
        if r in cands and r not in closure:
            closure.add(r)
            todo.append(r)
first = sorted(p for p in info if p.startswith("src/main/java/"))
keep = cands - closure
with open(out, "w") as f:
    for p in first:
        if p not in keep:
            f.write(p + "\n")
print(f"failing directly: {len(failing & cands)}, with dependents: {len(closure)}, compiling candidates left: {len(keep)}")
if stub_fail:
    print("stubs with errors:", *stub_fail[:20])

#!/usr/bin/env python3
"""Recomputes each module's compiler <excludes> in its pom.xml.

Compiles every module with javac, in build order, leaves out the files that fail
(and, round by round, the files that fail once those are out) until the rest compiles,
and writes the left-out files into the pom between the EXCLUDES markers, each group
under a comment naming the gap that holds it back.
Usage: python3 .ci/excludes.py [--check]   (--check: only print, write no pom)
"""
import os, re, shutil, subprocess, sys, tempfile, collections

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
MODULES = [("stubs", ["stubs/src/main/java"]),
           ("001_realtime", ["001_realtime/src/main/java"]),
           ("004_irp", ["004_irp/src/main/java", "003_irp/src/main/java"]),
           ("002_realtime", ["002_realtime/src/main/java"]),
           ("005_visabase12", ["005_visabase12/src/main/java"]),
           ("006_realtime", ["006_realtime/src/main/java"])]
BEGIN, END = "<!-- EXCLUDES BEGIN -->", "<!-- EXCLUDES END -->"
TBEGIN, TEND = "<!-- TEST-EXCLUDES BEGIN -->", "<!-- TEST-EXCLUDES END -->"

def sources(roots):
    seen, out = set(), []
    for root in roots:  # first root wins where both hold a class (004 over 003)
        base = os.path.join(ROOT, root)
        for d, _, fs in os.walk(base):
            for f in fs:
                if f.endswith(".java"):
                    rel = os.path.relpath(os.path.join(d, f), base)
                    if rel not in seen:
                        seen.add(rel); out.append((rel, os.path.join(d, f)))
    return out

def javac(files, cp, out):
    with tempfile.NamedTemporaryFile("w", suffix=".txt", delete=False) as a:
        a.write("\n".join('"%s"' % f for f in files))
    r = subprocess.run(["javac", "-nowarn", "-Xmaxerrs", "1000000", "-encoding", "UTF-8", "-proc:none",
                        "-d", out, "-cp", cp,
                        "--add-exports", "java.base/sun.security.pkcs=ALL-UNNAMED",
                        "--add-exports", "java.base/sun.security.util=ALL-UNNAMED", "@" + a.name],
                       capture_output=True, text=True)
    os.unlink(a.name)
    return r.stdout + r.stderr

ERR = re.compile(r"^(.*\.java):\d+: error: (.*)$")
def reasons(text):
    res, cur = {}, None
    lines = text.splitlines()
    for i, l in enumerate(lines):
        m = ERR.match(l)
        if m:
            cur = m.group(1)
            msg = m.group(2)
            if cur in res:
                continue
            pm = re.match(r"package (\S+) does not exist", msg)
            if pm:
                res[cur] = "missing package " + pm.group(1); continue
            if msg.startswith("cannot find symbol"):
                sym = loc = None
                for k in range(i + 1, min(i + 6, len(lines))):
                    s = lines[k].strip()
                    if s.startswith("symbol:"): sym = s.split(":", 1)[1].strip()
                    if s.startswith("location:"): loc = s.split(":", 1)[1].strip(); break
                if sym and sym.startswith("class ") and loc and loc.startswith("package "):
                    res[cur] = "missing " + loc[8:] + "." + sym[6:]; continue
                if sym and sym.startswith("class "):
                    res[cur] = "missing class " + sym[6:]; continue
                res[cur] = "missing " + (sym or "symbol") + (" in " + loc if loc else ""); continue
            res[cur] = msg
    return res

def fixed_point(src, cp, out):
    byabs = {p: r for r, p in src}
    left, why = {p for _, p in src}, {}
    rnd = 0
    while left:
        rnd += 1
        shutil.rmtree(out, ignore_errors=True)  # no class file of an earlier round may stay
        text = javac(sorted(left), cp, out)
        bad = reasons(text)
        bad = {os.path.abspath(f): r for f, r in bad.items()}
        if not bad:
            if "error:" in text:
                print(text[:3000]); sys.exit(1)
            break
        for f, r in bad.items():
            why[f] = r if rnd == 1 else "needs a left-out class (" + r + ")"
            left.discard(f)
    return why, byabs

def write_list(t, begin, end, tag, why, byabs):
    groups = collections.defaultdict(list)
    for f, r in why.items():
        groups[r].append(byabs[f])
    body = []
    for r in sorted(groups):
        body.append("\t\t\t\t\t\t<!-- %s -->" % r.replace("--", "- -"))
        body += ["\t\t\t\t\t\t<%s>%s</%s>" % (tag, p, tag) for p in sorted(groups[r])]
    a, b = t.index(begin) + len(begin), t.index(end)
    return t[:a] + ("\n" + "\n".join(body) + "\n\t\t\t\t\t\t" if body else "") + t[b:]

def main():
    check = "--check" in sys.argv
    cp = subprocess.run(["mvn", "-q", "-B", "dependency:build-classpath", "-pl", "stubs",
                         "-Dmdep.outputFile=/dev/stdout"], cwd=ROOT, capture_output=True, text=True).stdout.strip()
    tmp = tempfile.mkdtemp(prefix="excl")
    hsm = os.path.join(tmp, "hsm")  # the stand-in HSM, a test dependency of the modules whose poms name it
    text = javac([p for _, p in sources(["stubs/hsm/src/main/java"])], cp, hsm)
    if "error:" in text: print(text[:3000]); sys.exit(1)
    total = 0
    for mod, roots in MODULES:
        src = sources(roots)
        out = os.path.join(tmp, mod)
        why, byabs = fixed_point(src, cp, out)
        total += len(why)
        print("%-15s %4d of %4d files left out" % (mod, len(why), len(src)))
        tsrc = sources([mod + "/src/test/java"])
        uses_hsm = "<artifactId>hsm</artifactId>" in open(os.path.join(ROOT, mod, "pom.xml")).read()
        twhy, tbyabs = fixed_point(tsrc, cp + ":" + out + (":" + hsm if uses_hsm else ""), out + "-test")
        if tsrc:
            print("%-15s %4d of %4d test files left out" % ("", len(twhy), len(tsrc)))
        cp = cp + ":" + out
        if check:
            continue
        pom = os.path.join(ROOT, mod, "pom.xml")
        t = open(pom).read()
        t = write_list(t, BEGIN, END, "exclude", why, byabs)
        if TBEGIN not in t:
            e = t.index("</excludes>\n", t.index(END)) + len("</excludes>\n")
            t = t[:e] + ("\t\t\t\t\t<testExcludes>\n\t\t\t\t\t\t<!-- tests of files left out; .ci/excludes.py rewrites this list -->\n"
                         "\t\t\t\t\t\t" + TBEGIN + TEND + "\n\t\t\t\t\t</testExcludes>\n") + t[e:]
        t = write_list(t, TBEGIN, TEND, "testExclude", twhy, tbyabs)
        open(pom, "w").write(t)
    print("left out in all: %d" % total)

main()

#!/usr/bin/env python3
"""Finds which first-commit sources compile and writes the others into pom.xml's <excludes>.

Run after `mvn -q -DskipTests compile` has made target/ (AAR classes, R.java): it runs javac over
src/main/java, stubs/ and the generated R, drops each src/main/java file that has an error, and
repeats until the rest compiles. stubs/ and R must compile whole: an error there stops it.
usage: tools/compile-set.py [--dry-run] [--pom FILE]   (--dry-run prints each file left out, with its
first error); the build folder is $BUILD_DIR, else target; every error of the first javac pass, over
the whole tree, goes to $BUILD_DIR/all-errors.txt
"""
import os, re, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
# classes that stand twice (the host holds them inline) stay out whatever happens; so do the old
# home's closures (HomeFragment holds its own listeners inline) and the two helpers only they use
ALWAYS_OUT = re.compile(r"ui/turtlenew/ComplaintsDetailsActivity\$|ui/home/(HomeFragmentClosure|ScrollStopHandler|ScrollToTopRunnable)")


def java_files(top):
    for d, _, fs in os.walk(top):
        for f in fs:
            if f.endswith(".java"):
                yield os.path.join(d, f)


BUILD = os.environ.get("BUILD_DIR", "target")
POM = sys.argv[sys.argv.index("--pom") + 1] if "--pom" in sys.argv else "pom.xml"
cp_file = BUILD + "/compile-set.cp"
if not os.path.exists(cp_file) or os.path.getmtime(cp_file) < os.path.getmtime(POM):
    subprocess.run(["mvn", "-q", "-f", POM, "dependency:build-classpath", "-Dmdep.outputFile=" + os.path.abspath(cp_file)],
                   check=True)
# the AARs' classes from their jars, not BUILD/classes: that folder may hold old classes of excluded files
aar_jars = [os.path.join(d, f) for d, _, fs in os.walk(BUILD + "/aars-unpacked/compile") for f in fs if f.endswith(".jar")]
cp = ":".join(aar_jars + [open(cp_file).read().strip()])
fixed = list(java_files("stubs")) + list(java_files(BUILD + "/generated-sources/r"))
cands = sorted(f for f in java_files("src/main/java") if not ALWAYS_OUT.search(f))
why = {}
err = re.compile(r"^(\S+\.java):(\d+): error: (.*)$")
while True:
    with tempfile.TemporaryDirectory() as out, open(out + "/files", "w") as lst:
        lst.write("\n".join(fixed + cands))
        lst.close()
        r = subprocess.run(["javac", "-d", out, "-cp", cp, "-sourcepath", "tools/empty", "-proc:none",
                            "-nowarn", "-encoding", "UTF-8", "-Xmaxerrs", "1000000", "--release", "17",
                            "-XDshould-stop.ifError=FLOW", "@" + lst.name], capture_output=True, text=True)
    if not why:    # the first pass: every error of the whole tree, for reading
        open(BUILD + "/all-errors.txt", "w").write(r.stdout + r.stderr)
    bad = {}
    for line in r.stdout.splitlines() + r.stderr.splitlines():
        m = err.match(line)
        if m:
            bad.setdefault(os.path.relpath(m.group(1)), f"{m.group(2)}: {m.group(3)}")
    if r.returncode == 0:
        break
    fixed_bad = [f for f in bad if not f.startswith("src/main/java/")]
    if fixed_bad or not bad:
        sys.exit("errors outside src/main/java (or unparsed):\n" + "\n".join(
            f"{f}:{bad[f]}" for f in fixed_bad) + (r.stderr if not bad else ""))
    why.update(bad)
    cands = [f for f in cands if f not in bad]
    print(f"{len(bad)} files dropped, {len(cands)} left", file=sys.stderr)

out_files = sorted(os.path.relpath(f, "src/main/java") for f in java_files("src/main/java")
                   if f not in set(cands))
if "--dry-run" in sys.argv:
    for f in out_files:
        print(f, "|", why.get("src/main/java/" + f, "always out"))
    sys.exit(0)
pom = open(POM).read()
body = "".join(f"            <exclude>{f.replace('$', '?')}</exclude>\n" for f in out_files)  # Maven eats '$$'
pom = re.sub(r"(<excludes>\n).*?(\s*</excludes>)", lambda m: m.group(1) + body + m.group(2).lstrip("\n"),
             pom, count=1, flags=re.S)
open(POM, "w").write(pom)
print(f"{len(cands)} files compile; {len(out_files)} excluded")
